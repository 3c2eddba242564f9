/*
 * Shows a male and a female image, marks the current gender with one of two image resources, and
 * reports a tap through OnGenderSelectedListener as the string 男 or 女.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

public class GenderDialog
  extends Dialog
  implements View.OnClickListener
{
  /**
   * Compared with 男 on creation; null or empty counts as male, any other value as female.
   */
  private final String gender;
  private ImageView femaleView;
  private OnGenderSelectedListener listener;
  private ImageView maleView;
  
  public GenderDialog(Context context, String gender)
  {
    super(context, 2131296448);
    this.gender = gender;
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    default: 
      return;
    // The case ids are the same ids looked up for maleView and femaleView in onCreate.
    case 2131558575: 
      // Without a listener a tap changes nothing, not even the marker images.
      if (listener != null)
      {
        listener.onGenderSelected("男");
        // The marker images are swapped only after the listener has run.
        maleView.setImageResource(2130837630);
        femaleView.setImageResource(2130837627);
        return;
      }
      break;
    case 2131558845: 
      if (listener != null)
      {
        listener.onGenderSelected("女");
        maleView.setImageResource(2130837627);
        femaleView.setImageResource(2130837630);
        return;
      }
      break;
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903152);
    maleView = ((ImageView)findViewById(2131558575));
    femaleView = ((ImageView)findViewById(2131558845));
    maleView.setOnClickListener(this);
    femaleView.setOnClickListener(this);
    if ((TextUtils.isEmpty(gender)) || ("男".equals(gender)))
    {
      maleView.setImageResource(2130837630);
      femaleView.setImageResource(2130837627);
      return;
    }
    maleView.setImageResource(2130837627);
    femaleView.setImageResource(2130837630);
  }
  
  public void setOnGenderSelectedListener(OnGenderSelectedListener listener)
  {
    this.listener = listener;
  }
}
