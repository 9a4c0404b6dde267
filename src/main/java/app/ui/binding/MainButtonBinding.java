package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included layout_main_button: an icon and a label, both set through variables by
 * the menu bindings that include it.
 */
public abstract class MainButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonLabel;

  @Nullable
  protected Drawable mIcon;

  @Nullable
  protected String mLabel;

  public MainButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonIcon, TextView buttonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonIcon = buttonIcon;
    this.buttonLabel = buttonLabel;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setLabel(@Nullable String label);
}
