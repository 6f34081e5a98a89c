/*
 * Plain holder pairing a text description with an integer code; infocode stays 0 until setInfocode
 * is called.
 */
package com.jalrinor.fire.model.tdt;

public class Status {
    private String cndesc;
    private int infocode;

    public void setCndesc(String cndesc){
        this.cndesc = cndesc;
    }
    public String getCndesc(){
        return this.cndesc;
    }
    public void setInfocode(int infocode){
        this.infocode = infocode;
    }
    public int getInfocode(){
        return this.infocode;
    }
}
