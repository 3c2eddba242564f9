/*
 * Lets the user pick a province, city and district on three linked wheels and reports the result
 * through AddressCallback on confirm. onCreate places each wheel from the names already in
 * address, falling back to the first entry, and writes the chosen names and ids back into it. The
 * province, city and district listeners then keep address and the lower wheels in step as the user
 * scrolls. All three wheels read the lists from CityData, where cities are keyed by province id
 * and districts by city id.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daemon.pickaddress.wheel.widget.views.WheelView;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.entity.Cityinfo;
import com.syrovel.jjy.utils.CityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressPickerDialog
  extends Dialog
  implements View.OnClickListener
{
  private View blankArea;
  private View cancelArea;
  private TextView cancelButton;
  private TextView confirmView;
  private AddressCallback addressCallback;
  CityWheelAdapter cityAdapter;
  WheelView cityWheel;
  CityWheelAdapter districtAdapter;
  WheelView districtWheel;
  private WheelView provinceWheel;
  Context context;
  /**
   * The same object passed to setAddress, edited in place as the wheels move, so the caller's bean
   * changes even if the dialog is cancelled.
   */
  AddressBean address;
  HashMap<String, List<Cityinfo>> cityMap = new HashMap<>();
  HashMap<String, List<Cityinfo>> districtMap = new HashMap<>();
  List<Cityinfo> provinces = new ArrayList<>();
  CityWheelAdapter provinceAdapter;
  int selectedTextSize = 15;
  int textSize = 12;
  
  public AddressPickerDialog(Context context)
  {
    super(context, 2131296448);
    this.context = context;
    provinces = CityData.provinces;
    cityMap = CityData.citiesByProvince;
    districtMap = CityData.districtsByCity;
  }
  
  /**
   * Sets the item whose text equals name to selectedTextSize and every other built item view to
   * textSize, e.g. 15 for the chosen province and 12 for its neighbours.
   */
  public void highlightSelectedItem(String name, CityWheelAdapter adapter)
  {
    ArrayList<View> itemViews = adapter.getItemViews();
    int count = itemViews.size();
    for (int i = 0; i < count; i++)
    {
      TextView itemView = (TextView)itemViews.get(i);
      if (name.equals(itemView.getText().toString())) {
        itemView.setTextSize(selectedTextSize);
      } else {
        itemView.setTextSize(textSize);
      }
    }
  }
  
  @Override
  public void onClick(View view)
  {
    // Confirm reports address and then closes; the blank area is ignored, and the cancel area or
    // button close without calling back.
    if (view == confirmView)
    {
      if (addressCallback != null) {
        addressCallback.onAddressSelected(address);
      }
    }
    else if (view != cancelButton)
    {
      if (view == blankArea) {
        return;
      }
      dismiss();
    }
    dismiss();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903150);
    provinceWheel = ((WheelView)findViewById(2131558833));
    cityWheel = ((WheelView)findViewById(2131558834));
    districtWheel = ((WheelView)findViewById(2131558835));
    cancelArea = findViewById(2131558830);
    blankArea = findViewById(2131558831);
    confirmView = ((TextView)findViewById(2131558837));
    cancelButton = ((TextView)findViewById(2131558838));
    cancelArea.setOnClickListener(this);
    blankArea.setOnClickListener(this);
    confirmView.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    // With no address set, every name check below fails, so each wheel starts at index 0.
    if (address == null) {
      address = new AddressBean();
    }
    int provinceIndex = 0;
    if (!TextUtils.isEmpty(address.province_name))
    {
      for (int index = 0; index < provinces.size(); index++)
      {
        if (provinces.get(index).getCity_name().equals(address.province_name))
        {
          provinceIndex = index;
          break;
        }
      }
    }
    // Writes the resolved province back, so address holds a valid name and id even before the user
    // moves any wheel.
    address.province_name = provinces.get(provinceIndex).getCity_name();
    address.province = provinces.get(provinceIndex).getId();
    provinceAdapter = new CityWheelAdapter(this, context, provinces, provinceIndex, selectedTextSize, textSize);
    provinceWheel.setVisibleItems(4);
    provinceWheel.setViewAdapter(provinceAdapter);
    provinceWheel.setCurrentItem(provinceIndex);
    int cityIndex = 0;
    if (!TextUtils.isEmpty(address.city_name))
    {
      // Cities are looked up by the id of the province just resolved.
      List<Cityinfo> cityList = cityMap.get(provinceAdapter.cities.get(provinceIndex).getId());
      for (int index = 0; index < cityList.size(); index++)
      {
        if (cityList.get(index).getCity_name().equals(address.city_name))
        {
          cityIndex = index;
          break;
        }
      }
    }
    List<Cityinfo> cities = cityMap.get(provinceAdapter.cities.get(provinceIndex).getId());
    address.city_name = cities.get(cityIndex).getCity_name();
    address.city = cities.get(cityIndex).getId();
    cityAdapter = new CityWheelAdapter(this, context, cities, cityIndex, selectedTextSize, textSize);
    cityWheel.setVisibleItems(4);
    cityWheel.setViewAdapter(cityAdapter);
    cityWheel.setCurrentItem(cityIndex);
    int districtIndex = 0;
    if (!TextUtils.isEmpty(address.district_name))
    {
      List<Cityinfo> districtList = districtMap.get(cityAdapter.cities.get(cityIndex).getId());
      // The null check lets a city without a district list fall through with index 0.
      for (int index = 0; districtList != null && index < districtList.size(); index++)
      {
        if (districtList.get(index).getCity_name().equals(address.district_name))
        {
          districtIndex = index;
          break;
        }
      }
    }
    List<Cityinfo> districts = districtMap.get(cityAdapter.cities.get(cityIndex).getId());
    // a city without districts is offered as its own district
    if ((districts == null) || (districts.size() == 0))
    {
      districts = new ArrayList<>();
      districts.add(cityAdapter.cities.get(cityIndex));
    }
    address.district_name = districts.get(districtIndex).getCity_name();
    address.district = districts.get(districtIndex).getId();
    districtAdapter = new CityWheelAdapter(this, context, districts, districtIndex, selectedTextSize, textSize);
    districtWheel.setVisibleItems(4);
    districtWheel.setViewAdapter(districtAdapter);
    districtWheel.setCurrentItem(districtIndex);
    // Listeners are added only after the initial setCurrentItem calls, so setting the starting
    // positions does not run the cascades that reset lower wheels to index 0.
    provinceWheel.addChangingListener(new ProvinceChangeListener(this));
    provinceWheel.addScrollingListener(new ProvinceScrollListener(this));
    cityWheel.addChangingListener(new CityChangeListener(this));
    cityWheel.addScrollingListener(new CityScrollListener(this));
    districtWheel.addChangingListener(new DistrictChangeListener(this));
    districtWheel.addScrollingListener(new DistrictScrollListener(this));
  }
  
  /**
   * Must be called before the dialog is first shown, since onCreate reads address to place the
   * wheels.
   */
  public void setAddress(AddressBean address)
  {
    this.address = address;
  }
  
  public void setAddressCallback(AddressCallback addressCallback)
  {
    this.addressCallback = addressCallback;
  }
}
