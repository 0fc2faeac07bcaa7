/*
 * Gives typed access to the statistics_activity layout: a toolbar, a TabLayout, a RecyclerView,
 * three nested ConstraintLayouts, fourteen text views and a plain View. inflate builds the tree
 * and passes its root to bind. bind looks up all twenty-one required ids in a fixed order and
 * hands the results, with the root, to the private constructor. Callers reach the views only
 * through the public fields, which are final and set once. If the layout lacks any of these ids,
 * bind throws NullPointerException naming the first one absent.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class StatisticsActivityBinding implements ViewBinding {
  /**
   * Outermost ConstraintLayout, returned by getRoot. It is separate from layout1, layout2 and
   * layout3, which bind finds only among rootView's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layout1, layout2 and layout3 are typed ConstraintLayout, so each of their ids must sit on a
   * ConstraintLayout or a subclass inside the root.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final RecyclerView rvFq;

  /**
   * Declared as the Material TabLayout, so the view with id tl_date must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TabLayout tlDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tv4;

  @NonNull
  public final MaterialTextView tv5;

  @NonNull
  public final MaterialTextView tv6;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvFangqiCount;

  @NonNull
  public final MaterialTextView tvFqCount;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvZhengCount;

  @NonNull
  public final MaterialTextView tvZhengDuration;

  @NonNull
  public final MaterialTextView tvZhuanCount;

  @NonNull
  public final MaterialTextView tvZhuanDuration;

  /**
   * Typed as plain View, so the view with id v_3 may be of any class. The other fields are typed
   * more narrowly, and their lookups fail with ClassCastException when the view has a different
   * class.
   */
  @NonNull
  public final View v3;

  private StatisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull RecyclerView rvFq, @NonNull TabLayout tlDate,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tv3, @NonNull MaterialTextView tv4, @NonNull MaterialTextView tv5,
      @NonNull MaterialTextView tv6, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvFangqiCount, @NonNull MaterialTextView tvFqCount,
      @NonNull MaterialTextView tvTop, @NonNull MaterialTextView tvZhengCount,
      @NonNull MaterialTextView tvZhengDuration, @NonNull MaterialTextView tvZhuanCount,
      @NonNull MaterialTextView tvZhuanDuration, @NonNull View v3) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.rvFq = rvFq;
    this.tlDate = tlDate;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvDate = tvDate;
    this.tvFangqiCount = tvFangqiCount;
    this.tvFqCount = tvFqCount;
    this.tvTop = tvTop;
    this.tvZhengCount = tvZhengCount;
    this.tvZhengDuration = tvZhengDuration;
    this.tvZhuanCount = tvZhuanCount;
    this.tvZhuanDuration = tvZhuanDuration;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to resolve against
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. Attaching is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block runs twenty-one lookups, layout_1 first and v_3 last, and leaves by break at the
    // first null, so id holds the id that gets reported. For example, with rv_fq and tv_date both
    // absent, layout_1 through layout_3 succeed, the fourth lookup fails, and the message names
    // rv_fq. A view whose class differs from the declared local type fails earlier, with
    // ClassCastException at the assignment, not with this message.
    missingId: {
      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.rv_fq;
      RecyclerView rvFq = ViewBindings.findChildViewById(rootView, id);
      if (rvFq == null) {
        break missingId;
      }

      id = R.id.tl_date;
      TabLayout tlDate = ViewBindings.findChildViewById(rootView, id);
      if (tlDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      MaterialTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      MaterialTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fangqi_count;
      MaterialTextView tvFangqiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFangqiCount == null) {
        break missingId;
      }

      id = R.id.tv_fq_count;
      MaterialTextView tvFqCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFqCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_zheng_count;
      MaterialTextView tvZhengCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengCount == null) {
        break missingId;
      }

      id = R.id.tv_zheng_duration;
      MaterialTextView tvZhengDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengDuration == null) {
        break missingId;
      }

      id = R.id.tv_zhuan_count;
      MaterialTextView tvZhuanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanCount == null) {
        break missingId;
      }

      id = R.id.tv_zhuan_duration;
      MaterialTextView tvZhuanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanDuration == null) {
        break missingId;
      }

      id = R.id.v_3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The cast to ConstraintLayout
      // then throws ClassCastException if the root is another class, even though every lookup has
      // already run.
      return new StatisticsActivityBinding((ConstraintLayout) rootView, layout1, layout2, layout3,
          rvFq, tlDate, toolbar, tv1, tv2, tv3, tv4, tv5, tv6, tvDate, tvFangqiCount, tvFqCount,
          tvTop, tvZhengCount, tvZhengDuration, tvZhuanCount, tvZhuanDuration, v3);
    }
    // getResourceName gives the full package:type/entry name of the failed id. The local string
    // shares its name with the block label, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
