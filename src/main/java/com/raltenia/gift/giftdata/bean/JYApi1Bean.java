/*
 * Holds a reply whose Datas block carries an image string, a message and a nested DataBean of four
 * values: success, gt, challenge and new_captcha. Unlike the String-typed envelopes elsewhere,
 * ErrMsg and HuaSessionId are Object, so they hold whatever value the JSON mapper produced for
 * those keys and callers must check the runtime type before casting.
 */
package com.raltenia.gift.giftdata.bean;

public class JYApi1Bean {

    private DatasBean Datas;
    private String Status;
    private Object ErrMsg;
    private int DataStatus;
    private Object HuaSessionId;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Object getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(Object ErrMsg) {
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

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {
        private DataBean Data;
        /**
         * Kept as one string; nothing here decodes or checks it.
         */
        private String ImgData;
        private String Message;

        public String getImgData() {
            return ImgData;
        }

        public void setImgData(String ImgData) {
            this.ImgData = ImgData;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public static class DataBean {
            /**
             * An int flag rather than a boolean, reading 0 when the key is absent.
             */
            private int success;
            private String gt;
            private String challenge;
            /**
             * The underscore in new_captcha is repeated in isNew_captcha and setNew_captcha, so
             * field and accessors share one name; the getter takes the is prefix because the field
             * is boolean, and a missing key leaves false.
             */
            private boolean new_captcha;

            public int getSuccess() {
                return success;
            }

            public void setSuccess(int success) {
                this.success = success;
            }

            public String getGt() {
                return gt;
            }

            public void setGt(String gt) {
                this.gt = gt;
            }

            public String getChallenge() {
                return challenge;
            }

            public void setChallenge(String challenge) {
                this.challenge = challenge;
            }

            public boolean isNew_captcha() {
                return new_captcha;
            }

            public void setNew_captcha(boolean new_captcha) {
                this.new_captcha = new_captcha;
            }
        }
    }
}
