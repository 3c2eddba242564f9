/*
 * Cascades a province change down both lower wheels: records the new province in the dialog's
 * address, rebuilds the city wheel from cityMap for that province and selects its first city, then
 * rebuilds the district wheel for that city and selects its first district.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;
import com.syrovel.jjy.entity.Cityinfo;

import java.util.ArrayList;
import java.util.List;

class ProvinceChangeListener
  implements com.daemon.pickaddress.wheel.widget.views.OnWheelChangedListener
{
  final AddressPickerDialog dialog;
  
  ProvinceChangeListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue)
  {
    String provinceName = (String)dialog.provinceAdapter.getItemText(wheel.getCurrentItem());
    dialog.address.province_name = provinceName;
    dialog.address.province = dialog.provinceAdapter.cities.get(wheel.getCurrentItem()).getId();
    dialog.highlightSelectedItem(provinceName, dialog.provinceAdapter);
    // The province list is the one the province adapter was built on, so the same index gives the
    // same Cityinfo; e.g. current item 2 loads cityMap for the third province's id.
    List<Cityinfo> cityList = dialog.cityMap.get(dialog.provinces.get(wheel.getCurrentItem()).getId());
    dialog.cityAdapter = new CityWheelAdapter(dialog, dialog.context, cityList, 0, dialog.selectedTextSize, dialog.textSize);
    dialog.cityWheel.setVisibleItems(4);
    dialog.cityWheel.setViewAdapter(dialog.cityAdapter);
    // Resetting to 0 keeps address equal to what the city wheel shows.
    dialog.cityWheel.setCurrentItem(0);
    dialog.address.city_name = dialog.cityAdapter.cities.get(0).getCity_name();
    dialog.address.city = dialog.cityAdapter.cities.get(0).getId();
    String cityId = dialog.cityAdapter.cities.get(0).getId();
    List<Cityinfo> districtList = dialog.districtMap.get(cityId);
    // As in the city listener, a city without districts stands in as its own only district.
    if ((districtList == null) || (districtList.size() == 0))
    {
      districtList = new ArrayList<>();
      districtList.add(dialog.cityAdapter.cities.get(0));
    }
    dialog.districtAdapter = new CityWheelAdapter(dialog, dialog.context, districtList, 0, dialog.selectedTextSize, dialog.textSize);
    dialog.districtWheel.setVisibleItems(4);
    dialog.districtWheel.setViewAdapter(dialog.districtAdapter);
    dialog.districtWheel.setCurrentItem(0);
    dialog.address.district_name = dialog.districtAdapter.cities.get(0).getCity_name();
    dialog.address.district = dialog.districtAdapter.cities.get(0).getId();
  }
}
