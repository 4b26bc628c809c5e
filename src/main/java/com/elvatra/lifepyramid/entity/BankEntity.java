package com.elvatra.lifepyramid.entity;

/**
 * 银行卡: bank_type is the bank name, bank_msg the card text shown under it.
 */
public class BankEntity {

    private String key_id,bank_type,bank_msg;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_msg() {
        return bank_msg;
    }

    public void setBank_msg(String bank_msg) {
        this.bank_msg = bank_msg;
    }
}
