/*
 * Empty common supertype of several entity classes; it declares no members.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

public class BaseEntity {
}
