/*
 * Widget provider with no code of its own; WidgetUpdateService maps it to Widget2by2Renderer.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

public class Widget2by2Provider extends BaseWidgetProvider{
}
