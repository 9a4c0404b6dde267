/*
 * Binds the main message-editor screen, a RelativeLayout root with twelve required children. They
 * include a tab strip and pager, a color slider, a text view laid over an image, done, up and down
 * controls, and a plain center view. inflate creates the tree and bind resolves all twelve in
 * declaration order. Construction therefore either yields a binding with every field set or throws
 * on the first absent id. A new required child needs a field, a constructor parameter and a
 * matching lookup before bind can pass it on.
 */
package app.messageeditor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnevik.muslim.compassapp21.messageeditor.R;
import com.google.android.material.tabs.TabLayout;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public final class MessageEditorFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLL;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this id. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View centerView;

  /**
   * The slider is a library widget type. The layout element with this id must be that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ColorSeekBar colorSlider;

  @NonNull
  public final ImageView doneIV;

  @NonNull
  public final RelativeLayout doneLayout;

  @NonNull
  public final RelativeLayout downLayout;

  @NonNull
  public final ViewPager messageEditorPager;

  @NonNull
  public final TabLayout messageEditorTabLayout;

  @NonNull
  public final RelativeLayout messageRL;

  @NonNull
  public final TextView textOverImage;

  @NonNull
  public final ImageView topIV;

  @NonNull
  public final RelativeLayout upLayout;

  /**
   * Stores the views already resolved without checking them. The annotations are not enforced at
   * runtime, so calling this directly with nulls bypasses the guarantee bind gives.
   */
  public MessageEditorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLL, @NonNull View centerView,
      @NonNull ColorSeekBar colorSlider, @NonNull ImageView doneIV,
      @NonNull RelativeLayout doneLayout, @NonNull RelativeLayout downLayout,
      @NonNull ViewPager messageEditorPager, @NonNull TabLayout messageEditorTabLayout,
      @NonNull RelativeLayout messageRL, @NonNull TextView textOverImage, @NonNull ImageView topIV,
      @NonNull RelativeLayout upLayout) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.centerView = centerView;
    this.colorSlider = colorSlider;
    this.doneIV = doneIV;
    this.doneLayout = doneLayout;
    this.downLayout = downLayout;
    this.messageEditorPager = messageEditorPager;
    this.messageEditorTabLayout = messageEditorTabLayout;
    this.messageRL = messageRL;
    this.textOverImage = textOverImage;
    this.topIV = topIV;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.mym_medit_fragment_message_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditorFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The twelve lookups run in the same order as the fields, and the first null leaves id at that
    // entry. For example, a layout lacking textOverImage passes the nine earlier checks, and the
    // error names textOverImage.
    missingId: {
      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.colorSlider;
      ColorSeekBar colorSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.doneIV;
      ImageView doneIV = ViewBindings.findChildViewById(rootView, id);
      if (doneIV == null) {
        break missingId;
      }

      id = R.id.doneLayout;
      RelativeLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.downLayout;
      RelativeLayout downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.messageEditorPager;
      ViewPager messageEditorPager = ViewBindings.findChildViewById(rootView, id);
      if (messageEditorPager == null) {
        break missingId;
      }

      id = R.id.messageEditorTabLayout;
      TabLayout messageEditorTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEditorTabLayout == null) {
        break missingId;
      }

      id = R.id.messageRL;
      RelativeLayout messageRL = ViewBindings.findChildViewById(rootView, id);
      if (messageRL == null) {
        break missingId;
      }

      id = R.id.textOverImage;
      TextView textOverImage = ViewBindings.findChildViewById(rootView, id);
      if (textOverImage == null) {
        break missingId;
      }

      id = R.id.topIV;
      ImageView topIV = ViewBindings.findChildViewById(rootView, id);
      if (topIV == null) {
        break missingId;
      }

      id = R.id.upLayout;
      RelativeLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; a different root type fails at this cast even
      // when every child was found.
      return new MessageEditorFragmentBinding((RelativeLayout) rootView, bottomLL, centerView,
          colorSlider, doneIV, doneLayout, downLayout, messageEditorPager, messageEditorTabLayout,
          messageRL, textOverImage, topIV, upLayout);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
