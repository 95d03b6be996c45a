/*
 * Binds the dialog_filename_input layout. inflate produces the view tree, and bind gathers its
 * text field, three text views and a background view into final fields, throwing a
 * NullPointerException that names the first id it cannot find. The lookup order is et_filename,
 * tv_content, tv_no, tv_yes, view_bg, which decides which id a broken layout reports.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

public final class DialogFilenameInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, so the layout's et_filename element must be an EditText or subclass for the cast
   * in bind to pass.
   */
  @NonNull
  public final EditText etFilename;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View viewBg;

  private DialogFilenameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFilename, @NonNull TextView tvContent, @NonNull TextView tvNo,
      @NonNull TextView tvYes, @NonNull View viewBg) {
    this.rootView = rootView;
    this.etFilename = etFilename;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilenameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilenameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; attaching happens through addView
    // below, so inflate returns the root rather than parent.
    View root = inflater.inflate(R.layout.dialog_filename_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilenameInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_filename;
      EditText etFilename = (EditText) rootView.findViewById(id);
      if (etFilename == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = (TextView) rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the five views found above are handed over
      // unchanged.
      return new DialogFilenameInputBinding((ConstraintLayout) rootView, etFilename, tvContent,
          tvNo, tvYes, viewBg);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
