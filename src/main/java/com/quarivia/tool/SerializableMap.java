/*
 * Wraps a raw Map so it can be passed as a Serializable; serialization succeeds only if the keys
 * and values are serializable.
 */
package com.quarivia.tool;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
     
    private Map map;  
  
    public Map getMyMap() {  
        return map;  
    }  
  
    public void setMyMap(Map map) {  
        this.map =  map;
    }  
     
}
