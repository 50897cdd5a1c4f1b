package com.lorritra.bsfCoatDealer.entities;

/**
 * Reply type of MainApiService.productionJobInfo (code, success, message).
 */
public class RelateCodeVerifyData extends BaseBean {
}
