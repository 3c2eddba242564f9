/*
 * Stores the gender chosen in GenderDialog on the profile screen, updates its label and closes the
 * dialog.
 */
package com.syrovel.jjy.fragment.me.mycenter;

class GenderSelectListener
  implements OnGenderSelectedListener
{
  final MyCenterActivity activity;
  final GenderDialog dialog;
  
  GenderSelectListener(MyCenterActivity activity, GenderDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onGenderSelected(String gender)
  {
    activity.sexChanged = true;
    // 男 maps to 1; every other value, including 女, maps to 0.
    if (gender.equals("男"))
    {
      activity.sex = "1";
    }
    else
    {
      activity.sex = "0";
    }
    activity.sexText.setText("性别: " + gender);
    dialog.dismiss();
  }
}
