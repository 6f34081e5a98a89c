/*
 * Plain holder for a search result: a keyword, a count, a list of Pois entries, an integer result
 * type and a Status. Nothing here parses input, so each field is filled only through its setter,
 * and until then the object fields stay null and resultType stays 0.
 */
package com.jalrinor.fire.model.tdt;

import java.util.List;

public class Tdt {
    private String count;
    private String keyWord;
    private List<Pois> pois;
    private int resultType;
    private Status status;
    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return this.count;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getResultType() {
        return this.resultType;
    }

    public void setPois(List<Pois> pois) {
        this.pois = pois;
    }

    public List<Pois> getPois() {
        return this.pois;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    public String getKeyWord() {
        return this.keyWord;
    }
}
