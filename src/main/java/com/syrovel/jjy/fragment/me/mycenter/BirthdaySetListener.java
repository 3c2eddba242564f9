/*
 * Stores a picked date on the profile screen and flags it as changed.
 */
package com.syrovel.jjy.fragment.me.mycenter;

class BirthdaySetListener
  implements DateSelectListener
{
  final MyCenterActivity activity;
  
  BirthdaySetListener(MyCenterActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onDateSelected(String year, String month, String day)
  {
    activity.birthdayChanged = true;
    // No separators here: 1990, 05, 12 become 19900512, while the label shows 1990-05-12.
    activity.birthday = (year + month + day);
    activity.birthdayText.setText("出生日期: " + year + "-" + month + "-" + day);
  }
}
