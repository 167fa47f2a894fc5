/*
 * Wraps a raw price Map so it can be passed as a Serializable; serialization succeeds only if its
 * keys and values are serializable.
 */
package com.quarivia.tool;

import java.io.Serializable;
import java.util.Map;

public class SerializableMapPrice implements Serializable {
     
    private Map priceMap;  
  
    public Map getMyMap() {  
        return priceMap;  
    }  
  
    public void setMyMap(Map map) {
        this.priceMap =  map;
    }  
     
}
