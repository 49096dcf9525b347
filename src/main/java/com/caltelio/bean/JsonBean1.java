package com.caltelio.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A first-level organisation with its second-level ones, for a two-level picker. Filled by hand
 * from the server's list[{ORG_NAME, ORG_ID, list[{ORG_NAME, ORG_ID}]}].
 */
public class JsonBean1 implements IPickerViewData {
    private String name;
    private String org_id;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private String org_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }
    }
}
