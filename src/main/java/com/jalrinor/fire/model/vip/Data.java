/*
 * Holds the order detail inside a payment business reply and builds it from a fastjson JSONObject.
 * fromJson checks each snake_case key in turn and calls the matching setter only when the key is
 * present, so a missing key leaves its field null instead of failing. All values are read with
 * getString and kept as text, except payment_list, which is parsed into a list, and
 * wap_pay_request, which is handed to WapPayRequest.fill. No field depends on another, so the
 * order of the checks does not matter.
 */
package com.jalrinor.fire.model.vip;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class Data {
        /**
         * Times such as channel_finish_time and finish_time are kept as the received strings, with
         * no parsing or time zone handling here.
         */
        private String channel_finish_time;
        private String client_sn;
        private String client_tsn;
        private String finish_time;
        /**
         * net_amount and total_amount stay as received strings, so any arithmetic on them needs an
         * explicit parse by the caller.
         */
        private String net_amount;
        private String operator;
        private String order_status;
        private String payer_login;
        private String payer_uid;
        /**
         * Holds each array element as a string, built by fromJson from the raw JSON text of the
         * "payment_list" key.
         */
        private List<String> payment_list;
        private String payway;
        private String payway_name;
        private String sn;
        /**
         * status and order_status come from separate keys and are copied independently; neither is
         * checked against the other.
         */
        private String status;
        private String sub_payway;
        private String subject;
        private String total_amount;
        private String trade_no;
        /**
         * Filled from the "wap_pay_request" key, whose snake_case name differs from this camelCase
         * field, so the key literal in fromJson and this field must be kept in step by hand.
         */
        private WapPayRequest wapPayRequest;

        public void setChannel_finish_time(String channel_finish_time){
            this.channel_finish_time = channel_finish_time;
        }
        public String getChannel_finish_time(){
            return this.channel_finish_time;
        }
        public void setClient_sn(String client_sn){
            this.client_sn = client_sn;
        }
        public String getClient_sn(){
            return this.client_sn;
        }
        public void setClient_tsn(String client_tsn){
            this.client_tsn = client_tsn;
        }
        public String getClient_tsn(){
            return this.client_tsn;
        }
        public void setFinish_time(String finish_time){
            this.finish_time = finish_time;
        }
        public String getFinish_time(){
            return this.finish_time;
        }
        public void setNet_amount(String net_amount){
            this.net_amount = net_amount;
        }
        public String getNet_amount(){
            return this.net_amount;
        }
        public void setOperator(String operator){
            this.operator = operator;
        }
        public String getOperator(){
            return this.operator;
        }
        public void setOrder_status(String order_status){
            this.order_status = order_status;
        }
        public String getOrder_status(){
            return this.order_status;
        }
        public void setPayer_login(String payer_login){
            this.payer_login = payer_login;
        }
        public String getPayer_login(){
            return this.payer_login;
        }
        public void setPayer_uid(String payer_uid){
            this.payer_uid = payer_uid;
        }
        public String getPayer_uid(){
            return this.payer_uid;
        }
        public void setPayment_list(List<String> payment_list){
            this.payment_list = payment_list;
        }
        public List<String> getPayment_list(){
            return this.payment_list;
        }
        public void setPayway(String payway){
            this.payway = payway;
        }
        public String getPayway(){
            return this.payway;
        }
        public void setPayway_name(String payway_name){
            this.payway_name = payway_name;
        }
        public String getPayway_name(){
            return this.payway_name;
        }
        public void setSn(String sn){
            this.sn = sn;
        }
        public String getSn(){
            return this.sn;
        }
        public void setStatus(String status){
            this.status = status;
        }
        public String getStatus(){
            return this.status;
        }
        public void setSub_payway(String sub_payway){
            this.sub_payway = sub_payway;
        }
        public String getSub_payway(){
            return this.sub_payway;
        }
        public void setSubject(String subject){
            this.subject = subject;
        }
        public String getSubject(){
            return this.subject;
        }
        public void setTotal_amount(String total_amount){
            this.total_amount = total_amount;
        }
        public String getTotal_amount(){
            return this.total_amount;
        }
        public void setTrade_no(String trade_no){
            this.trade_no = trade_no;
        }
        public String getTrade_no(){
            return this.trade_no;
        }
        public void setWapPayRequest(WapPayRequest payRequest){
            this.wapPayRequest = payRequest;
        }
        public WapPayRequest getWapPayRequest(){
            return this.wapPayRequest;
        }


    /**
     * json must not be null, because containsKey is called on it first; an empty object gives a
     * Data with every field null.
     */
    public static Data fromJson(JSONObject json){
        Data data = new Data();
        if(json.containsKey("channel_finish_time")){
            // Each check uses containsKey, so a key that is present with a JSON null value still
            // calls the setter, and getString hands it null.
            data.setChannel_finish_time(json.getString("channel_finish_time"));
        }
        if(json.containsKey("client_sn")){
            data.setClient_sn(json.getString("client_sn"));
        }
        if(json.containsKey("client_tsn")){
            data.setClient_tsn(json.getString("client_tsn"));
        }
        if(json.containsKey("finish_time")){
            data.setFinish_time(json.getString("finish_time"));
        }
        if(json.containsKey("net_amount")){
            data.setNet_amount(json.getString("net_amount"));
        }
        if(json.containsKey("operator")){
            data.setOperator(json.getString("operator"));
        }
        if(json.containsKey("order_status")){
            data.setOrder_status(json.getString("order_status"));
        }
        if(json.containsKey("payer_login")){
            data.setPayer_login(json.getString("payer_login"));
        }
        if(json.containsKey("payer_uid")){
            data.setPayer_uid(json.getString("payer_uid"));
        }
        if(json.containsKey("payment_list")){
            // getString turns the array back into JSON text and JSON.parseArray reads that text as
            // a list of strings, so ["a","b"] becomes a list of two elements.
            data.setPayment_list(JSON.parseArray(json.getString("payment_list"), String.class));
        }
        if(json.containsKey("payway")){
            data.setPayway(json.getString("payway"));
        }
        if(json.containsKey("payway_name")){
            data.setPayway_name(json.getString("payway_name"));
        }
        if(json.containsKey("sn")){
            data.setSn(json.getString("sn"));
        }
        if(json.containsKey("status")){
            data.setStatus(json.getString("status"));
        }
        if(json.containsKey("sub_payway")){
            data.setSub_payway(json.getString("sub_payway"));
        }
        if(json.containsKey("subject")){
            data.setSubject(json.getString("subject"));
        }
        if(json.containsKey("total_amount")){
            data.setTotal_amount(json.getString("total_amount"));
        }
        if(json.containsKey("trade_no")){
            data.setTrade_no(json.getString("trade_no"));
        }
        if(json.containsKey("wap_pay_request")){
            // getJSONObject returns the nested object, and WapPayRequest.fill keeps only its
            // "trade_info" entry.
            data.setWapPayRequest(WapPayRequest.fill(json.getJSONObject("wap_pay_request")));
        }
        return data;
    }
}
