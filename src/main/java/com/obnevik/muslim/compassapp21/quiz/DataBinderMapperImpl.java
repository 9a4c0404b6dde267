/*
 * Resolves the quiz module's seven layouts to their binding classes. A layout resource id is first
 * turned into a local index from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string before it builds the
 * matching binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. Both tables and the switch must name the same layouts, or a tag found by
 * one path cannot be bound by the other.
 */
package com.obnevik.muslim.compassapp21.quiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.quiz.ui.ActivityQuizBindingImpl;
import app.quiz.ui.AnswerItemBindingImpl;
import app.quiz.ui.DialogResultBindingImpl;
import app.quiz.ui.FragmentHistoryBindingImpl;
import app.quiz.ui.FragmentQuestionBindingImpl;
import app.quiz.ui.FragmentStartBindingImpl;
import app.quiz.ui.HistoryItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single base-adapters mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Layouts outside this module miss the table and get 0. That skips the tag check and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a bound layout whose root has no tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QMACTIVITYQUIZ: {
          // Each case accepts only the _0 tag of its own layout; any other tag throws
          // IllegalArgumentException. For example, R.layout.qm_answer_item maps to index 2, so the
          // view's tag must equal "layout/qm_answer_item_0" for an AnswerItemBindingImpl to be
          // built.
          if (!"layout/qm_activity_quiz_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for qm_activity_quiz is invalid. Received: " + tag);
          }
          return new ActivityQuizBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_QMANSWERITEM: {
          if (!"layout/qm_answer_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for qm_answer_item is invalid. Received: " + tag);
          }
          return new AnswerItemBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_QMDIALOGRESULT: {
          if (!"layout/qm_dialog_result_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for qm_dialog_result is invalid. Received: " + tag);
          }
          return new DialogResultBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_QMFRAGMENTHISTORY: {
          if (!"layout/qm_fragment_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for qm_fragment_history is invalid. Received: " + tag);
          }
          return new FragmentHistoryBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_QMFRAGMENTQUESTION: {
          if (!"layout/qm_fragment_question_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for qm_fragment_question is invalid. Received: " + tag);
          }
          return new FragmentQuestionBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_QMFRAGMENTSTART: {
          if (!"layout/qm_fragment_start_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for qm_fragment_start is invalid. Received: " + tag);
          }
          return new FragmentStartBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_QMHISTORYITEM: {
          if (!"layout/qm_history_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for qm_history_item is invalid. Received: " + tag);
          }
          return new HistoryItemBindingImpl(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a listed layout returns null once its first view passes
      // the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup, because 0 is the value for an unknown
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id. An unknown tag gives a null Integer, which is turned into 0
    // rather than causing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, as "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeping the table in a nested class means its static block runs only when convertBrIdToString
   * first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each "layout/<name>_0" tag to its resource id. It is loaded lazily in the same way, on
   * the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/qm_activity_quiz_0", R.layout.qm_activity_quiz);
      sKeys.put("layout/qm_answer_item_0", R.layout.qm_answer_item);
      sKeys.put("layout/qm_dialog_result_0", R.layout.qm_dialog_result);
      sKeys.put("layout/qm_fragment_history_0", R.layout.qm_fragment_history);
      sKeys.put("layout/qm_fragment_question_0", R.layout.qm_fragment_question);
      sKeys.put("layout/qm_fragment_start_0", R.layout.qm_fragment_start);
      sKeys.put("layout/qm_history_item_0", R.layout.qm_history_item);
    }
  }

  /**
   * Local indices used as switch labels. They start at 1 because the lookup returns 0 for a
   * missing key, and getDataBinder treats 0 as "not ours".
   */
  private static final int LAYOUT_QMACTIVITYQUIZ = 1;

  private static final int LAYOUT_QMANSWERITEM = 2;

  private static final int LAYOUT_QMDIALOGRESULT = 3;

  private static final int LAYOUT_QMFRAGMENTHISTORY = 4;

  private static final int LAYOUT_QMFRAGMENTQUESTION = 5;

  private static final int LAYOUT_QMFRAGMENTSTART = 6;

  private static final int LAYOUT_QMHISTORYITEM = 7;

  /**
   * Translates layout resource ids to the local indices above. It is public and static, so it is
   * filled once when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each entry here pairs with one tag in InnerLayoutIdLookup and one case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qm_activity_quiz, LAYOUT_QMACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qm_answer_item, LAYOUT_QMANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qm_dialog_result, LAYOUT_QMDIALOGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qm_fragment_history, LAYOUT_QMFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qm_fragment_question, LAYOUT_QMFRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qm_fragment_start, LAYOUT_QMFRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qm_history_item, LAYOUT_QMHISTORYITEM);
  }
}
