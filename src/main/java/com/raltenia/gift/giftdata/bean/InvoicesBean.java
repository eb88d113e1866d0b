/*
 * Holds the reply to an invoice-details request: the same envelope of Status, ErrMsg, DataStatus
 * and HuaSessionId as the other reply beans, with a Datas block wrapping one InvoiceBean. No field
 * carries a key annotation, so JSON keys are matched through the capitalized field names and
 * accessors, and renaming either can stop a value from being read. The accessors only read and
 * write fields.
 */
package com.raltenia.gift.giftdata.bean;

public class InvoicesBean {

    /**
     * Null when the reply has no Datas block; the invoice record is two levels down, so both Datas
     * and its Invoice need null checks before use.
     */
    private DatasBean Datas;
    private String Status;
    private int DataStatus;
    private String HuaSessionId;
    private String ErrMsg;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {
        /**
         * The only member of DatasBean, null when the reply has no Invoice key.
         */
        private InvoiceBean Invoice;

        public InvoiceBean getInvoice() {
            return Invoice;
        }

        public void setInvoice(InvoiceBean Invoice) {
            this.Invoice = Invoice;
        }

        public static class InvoiceBean {
            /**
             * UserId and NeedInvoice are ints, so a missing key reads as 0; NeedInvoice is a
             * number rather than a boolean, and this class does not define which values mean yes.
             */
            private int UserId;
            /**
             * Type and SendWay are free text; no set of allowed values is enforced here.
             */
            private String Type;
            private String TaxNumber;
            private String ReceivePerson;
            private String Tel;
            private String Address;
            private String BillHead;
            private String SendWay;
            /**
             * FpEmail, like Tel and Address, is stored exactly as received with no format check.
             */
            private String FpEmail;
            private int NeedInvoice;

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getTaxNumber() {
                return TaxNumber;
            }

            public void setTaxNumber(String TaxNumber) {
                this.TaxNumber = TaxNumber;
            }

            public String getReceivePerson() {
                return ReceivePerson;
            }

            public void setReceivePerson(String ReceivePerson) {
                this.ReceivePerson = ReceivePerson;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getBillHead() {
                return BillHead;
            }

            public void setBillHead(String BillHead) {
                this.BillHead = BillHead;
            }

            public String getSendWay() {
                return SendWay;
            }

            public void setSendWay(String SendWay) {
                this.SendWay = SendWay;
            }

            public String getFpEmail() {
                return FpEmail;
            }

            public void setFpEmail(String FpEmail) {
                this.FpEmail = FpEmail;
            }

            public int getNeedInvoice() {
                return NeedInvoice;
            }

            public void setNeedInvoice(int NeedInvoice) {
                this.NeedInvoice = NeedInvoice;
            }
        }
    }
}
