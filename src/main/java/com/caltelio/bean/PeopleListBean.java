/*
 * Holds a list of project experience entries inside re_value. Each entry is a name, an id and a
 * creation time string.
 */
package com.caltelio.bean;

import java.util.List;

public class PeopleListBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * Both nested classes are inner (non-static), so each instance needs its enclosing instance.
     */
    public class ReValueBean {
        public List<ProjectExperienceListBean> projectExperienceList;

        public class ProjectExperienceListBean {

            public String projectName;
            public String projectId;
            public String createTime;
        }
    }
}
