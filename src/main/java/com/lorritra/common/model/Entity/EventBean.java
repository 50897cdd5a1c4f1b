/*
 * Carries one event: an operation type, a scan type, a text message, a bill id, an int id and an
 * untyped payload object. The three text fields start as empty strings rather than null, billId
 * and object start null, and Id starts at zero. Each constructor overrides only the fields it
 * takes, and the setters can change any field later.
 */
package com.lorritra.common.model.Entity;

public class EventBean {
    private String operateType = "";//操作类型
    private String scanType = "";//扫描类型
    private String msg = "";
    private String billId;
    /**
     * Untyped payload; a reader must cast it to the type the sender stored, and a wrong cast fails
     * at runtime with ClassCastException.
     */
    private Object object;
    private int Id = 0;


    public EventBean() {
    }
    public EventBean(int Id) {
        this.Id = Id;
    }

    public EventBean(int Id, String operateType) {
        this.Id = Id;
        this.operateType = operateType;
    }
    public EventBean(String operateType) {
        this.operateType = operateType;
    }
    public EventBean(String operateType, String scanType) {
        this.operateType = operateType;
        this.scanType = scanType;
    }
    public EventBean(String operateType, String scanType,Object object) {
        this.operateType = operateType;
        this.scanType = scanType;
        this.object = object;
    }


    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

}
