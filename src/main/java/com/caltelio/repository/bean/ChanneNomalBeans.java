/*
 * Holds a public name and id, both given to the constructor.
 */
package com.caltelio.repository.bean;

public class ChanneNomalBeans  {

    public ChanneNomalBeans( String name,String id) {

        this.name = name;
        this.id = id;
    }

    public String name;
    public String id;

}
