/*
 * Wraps a raw List so it can be passed where a Serializable is required; it serializes only if its
 * items do.
 */
package com.quarivia.tool;

import java.io.Serializable;
import java.util.List;

public class MyList implements Serializable {

    private List items;

    public void setList(List list) {
        this.items = list;
    }
    public List getList() {
        return items;
    }
}
