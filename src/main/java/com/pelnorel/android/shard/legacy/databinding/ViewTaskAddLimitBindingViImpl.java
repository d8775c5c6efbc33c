/*
 * Drives the task-add limit row from a TaskAddViewModel by observing six of its LiveData.
 * onFieldChange() routes each change to a helper that sets that LiveData's own bit; setViewModel()
 * sets 0x40 and invalidateAll() sets 0x80. executeBindings() copies and clears the flags under the
 * lock. For each group whose mask contains a set bit, it fetches the LiveData, registers it under
 * its index and reads its value, then pushes the results to the wrapper, title, switch or
 * description. Here the description is removed from layout with GONE when the label is off.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import com.google.android.flexbox.FlexboxLayout;
import android.widget.ImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.viewmodel.TaskAddViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.ecstudio.chatworkandroid.R;

public class ViewTaskAddLimitBindingViImpl extends ViewTaskAddLimitBinding {

  /**
   * Ids for the icon (slot 4) and flexbox (slot 5), which are located but receive no bound values.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flag
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.task_add_task_limit_icon, 4);
    sViewsWithIds.put(R.id.task_add_limit_wrapper, 5);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning 0x80 alone is enough, since every mask in executeBindings() contains it.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock the writers take.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(TaskAddViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x40 appears in every mask, so replacing the model makes the next executeBindings() reread and
      // re-register all six LiveData.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than BR.viewModel yields false without touching the model or the dirty flags.
    if (BR.viewModel == variableId) {
      setViewModel((TaskAddViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These indices must stay equal to the ones passed to updateLiveDataRegistration() in executeBindings(). Case 3, for example, must
    // set 0x8, the bit the visibility mask tests.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLimitText((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelIsHighlight((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelIsSwitchEnabled((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelIsSwitchOn((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeViewModelIsLimit((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelLimitTitleText((MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the only id that marks the binding dirty. Example: a new value in
   * getLimitTimeText() sets 0x1; of the write masks only 0xc1 contains it, so only the description
   * text is refreshed.
   */
  private boolean onChangeViewModelLimitText(MutableLiveData ViewModelLimitText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsHighlight(MutableLiveData ViewModelIsHighlight, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSwitchEnabled(MutableLiveData ViewModelIsSwitchEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSwitchOn(MutableLiveData ViewModelIsSwitchOn, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x10, which the 0xd0 mask holds alongside 0x40 and 0x80, so only the switch's checked
   * state is rewritten.
   */
  private boolean onChangeViewModelIsLimit(MutableLiveData ViewModelIsLimit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLimitTitleText(MutableLiveData ViewModelLimitTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The copy and the reset happen together under the lock, so a change arriving mid-pass sets
    // its bit again and triggers another pass rather than getting lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelLimitTextGetValue = null;
    int viewModelIsHighlightTextColor = 0;
    boolean viewModelIsSwitchEnabledNot = false;
    int viewModelIsSwitchOnVisibility = 0;
    boolean viewModelIsLimitGetValue = false;
    String viewModelLimitTitleTextGetValue = null;
    TaskAddViewModel viewModel = this.viewModel;

    // If no bit from 0x1 to 0x80 is set, every read is skipped and the values keep their defaults;
    // no write mask matches then either.
    if ((dirtyFlags & 0xffL) != 0) {

      if ((dirtyFlags & 0xc1L) != 0) {
          MutableLiveData viewModelLimitText = null;
          if (viewModel != null) {
            // read viewModel.getLimitTimeText()
            viewModelLimitText = viewModel.getLimitTimeText();
          }
          // Index 0 ties this LiveData to case 0 in onFieldChange(); with no model, null is passed
          // for that index.
          updateLiveDataRegistration(0, viewModelLimitText);

          // A null LiveData leaves the description text null.
          if (viewModelLimitText != null) {
            // read viewModel.getLimitTimeText().getValue()
            viewModelLimitTextGetValue = (String) viewModelLimitText.getValue();
          }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
          MutableLiveData viewModelIsHighlight = null;
          if (viewModel != null) {
            // read viewModel.isLimitTimeSelected()
            viewModelIsHighlight = viewModel.isLimitTimeSelected();
          }
          updateLiveDataRegistration(1, viewModelIsHighlight);

          // A null LiveData or value unboxes to false here, which selects the gray_055 color
          // below.
          boolean viewModelIsHighlightGetValue = ViewDataBinding.safeUnbox(viewModelIsHighlight != null ? (Boolean) viewModelIsHighlight.getValue() : null);
        if((dirtyFlags & 0xc2L) != 0) {
          if(viewModelIsHighlightGetValue) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }

        viewModelIsHighlightTextColor = ViewDataBinding.getColorFromResource(this.description, viewModelIsHighlightGetValue ? R.color.gray_085_white_alpha_85 : R.color.gray_055_white_alpha_55);
      }
      if ((dirtyFlags & 0xc4L) != 0) {
          MutableLiveData viewModelIsSwitchEnabled = null;
          if (viewModel != null) {
            // read viewModel.getSubmitting()
            viewModelIsSwitchEnabled = viewModel.getSubmitting();
          }
          updateLiveDataRegistration(2, viewModelIsSwitchEnabled);

          // The stored value is the inverse of submitting and is applied to both the wrapper and
          // the switch, so both are disabled while the task is being submitted.
          viewModelIsSwitchEnabledNot = !ViewDataBinding.safeUnbox(viewModelIsSwitchEnabled != null ? (Boolean) viewModelIsSwitchEnabled.getValue() : null);
      }
      if ((dirtyFlags & 0xc8L) != 0) {
          MutableLiveData viewModelIsSwitchOn = null;
          if (viewModel != null) {
            // read viewModel.getShowLimitLabel()
            viewModelIsSwitchOn = viewModel.getShowLimitLabel();
          }
          updateLiveDataRegistration(3, viewModelIsSwitchOn);

          boolean viewModelIsSwitchOnGetValue = ViewDataBinding.safeUnbox(viewModelIsSwitchOn != null ? (Boolean) viewModelIsSwitchOn.getValue() : null);
        if((dirtyFlags & 0xc8L) != 0) {
          if(viewModelIsSwitchOnGetValue) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }

        // View.GONE when off, View.VISIBLE when on
        viewModelIsSwitchOnVisibility = viewModelIsSwitchOnGetValue ? 0 : 8;
      }
      if ((dirtyFlags & 0xd0L) != 0) {
          MutableLiveData viewModelIsLimit = null;
          if (viewModel != null) {
            // read viewModel.getLimited()
            viewModelIsLimit = viewModel.getLimited();
          }
          updateLiveDataRegistration(4, viewModelIsLimit);

          // Null unboxes to false, so without a model the switch is shown unchecked.
          viewModelIsLimitGetValue = ViewDataBinding.safeUnbox(viewModelIsLimit != null ? (Boolean) viewModelIsLimit.getValue() : null);
      }
      if ((dirtyFlags & 0xe0L) != 0) {
          MutableLiveData viewModelLimitTitleText = null;
          if (viewModel != null) {
            // read viewModel.getDateLabel()
            viewModelLimitTitleText = viewModel.getDateLabel();
          }
          updateLiveDataRegistration(5, viewModelLimitTitleText);

          // Without the LiveData the title text stays null and is written as such.
          if (viewModelLimitTitleText != null) {
            // read viewModel.getDateLabel().getValue()
            viewModelLimitTitleTextGetValue = (String) viewModelLimitTitleText.getValue();
          }
      }
    }
    // Every write repeats the mask of the block that computed its value. Example: invalidateAll()
    // sets 0x80, present in all six masks, so every view property below is written; a change in
    // getLimited() sets only 0x10 and reaches just setChecked().
    if ((dirtyFlags & 0xc4L) != 0) {
        this.wrapper.setEnabled(viewModelIsSwitchEnabledNot);
        this.limitSwitch.setEnabled(viewModelIsSwitchEnabledNot);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        TextViewBindingAdapter.setText(this.title, viewModelLimitTitleTextGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.limitSwitch, viewModelIsLimitGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        TextViewBindingAdapter.setText(this.description, viewModelLimitTextGetValue);
    }
    // Text, color and visibility of the description come from three separate LiveData and are
    // written independently.
    if ((dirtyFlags & 0xc2L) != 0) {
        this.description.setTextColor(viewModelIsHighlightTextColor);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        this.description.setVisibility(viewModelIsSwitchOnVisibility);
    }
  }

  /**
   * 6 slots: wrapper 0, title 1, description 2, switch 3, and the two unbound views at 4 and 5.
   */
  public ViewTaskAddLimitBindingViImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }
  private ViewTaskAddLimitBindingViImpl(View root, Object[] bindings) {
      super(null,
              root,
              (ConstraintLayout) bindings[0],
              (TextView) bindings[1],
              (SwitchMaterial) bindings[3],
              (TextView) bindings[2]);
      FlexboxLayout flexbox5 = (FlexboxLayout) bindings[5];
      ImageView image4 = (ImageView) bindings[4];
      // invalidateAll() below overwrites this with 0x80.
      this.mDirtyFlags = -1L;
      this.wrapper.setTag(null);
      this.title.setTag(null);
      this.limitSwitch.setTag(null);
      this.description.setTag(null);
      setRootTag(root);
      // Queues the first full pass. If no model is set before it runs, each LiveData is null:
      // title and description get null text and the switch is unchecked. The negated submitting
      // value is true, so the wrapper and switch stay enabled, the color is the 055 resource and
      // the description is GONE.
      invalidateAll();
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.getLimitTimeText()
      flag 1 (0x2L): viewModel.isLimitTimeSelected()
      flag 2 (0x4L): viewModel.getSubmitting()
      flag 3 (0x8L): viewModel.getShowLimitLabel()
      flag 4 (0x10L): viewModel.getLimited()
      flag 5 (0x20L): viewModel.getDateLabel()
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): invalidate all
    flag mapping end*/
}
