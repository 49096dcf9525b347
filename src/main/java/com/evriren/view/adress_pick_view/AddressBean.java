package com.evriren.view.adress_pick_view;

import java.util.List;

/**
 * 地区: a province with its cities ("child"), each city with its districts ("children"), as the
 * exam service's orgList sends them.
 */
public class AddressBean {

    private String name;
    private List<CityBean> child;

    public String getName() {
        return name;
    }

    public List<CityBean> getChild() {
        return child;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> children;

        public String getName() {
            return name;
        }

        public List<AreaBean> getChildren() {
            return children;
        }
    }

    public static class AreaBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
