/*
 * An ApiException that can carry a BaseResponse2 from the server and reports that response's msg
 * as its own message. It also holds an ErrorCode enum that pairs numeric server codes with
 * optional user-facing text. When the exception is built from a plain string it has no response,
 * and getMessage falls back to that string. Each ErrorCode stores its number in code and must
 * implement description(), which returns either a string resource lookup or null.
 */
package com.sysavik.lib_common.http.exception;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.http.Response;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.util.ResUtils;

import errors.ApiException;

public class ResponseException extends ApiException {

    /**
     * Set only by the BaseResponse2 constructor and null when the exception was built from a
     * string; getMessage uses this to pick where the message comes from.
     */
    private BaseResponse2 mBaseResponse2;
    private Response mBaseResponse;

    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(Response baseResponse) {
        super((String) null);
        // 此构造方法总会抛出空指针异常
        throw null;
    }

    /**
     * baseResponse is dereferenced before super runs, so a null argument throws
     * NullPointerException; the response's msg becomes the initial message.
     */
    public ResponseException(BaseResponse2 baseResponse) {
        super(baseResponse.msg);
        mBaseResponse2 = baseResponse;
    }

    public Response getBaseResponse() {
        return mBaseResponse;
    }

    public BaseResponse2 getBaseResponse2() {
        return mBaseResponse2;
    }

    @Override
    public String getMessage() {
        // Reads msg from the stored response on every call rather than using the value captured at
        // construction, so later changes to that response's msg show up here.
        if (mBaseResponse2 == null) {
            return super.getMessage();
        }
        return mBaseResponse2.msg;
    }

    public enum ErrorCode {
        // 商品变化
        ProductChange(3001) {
            @Override
            public String description() {
                return ResUtils.getString(R.string.money_product_change);
            }
        },
        PKNotOpen(11014) {
            @Override
            public String description() {
                return ResUtils.getString(R.string.av_room_pk_not_open);
            }
        },
        // 余额不足
        NoMoney(3002) {
            @Override
            public String description() {
                return null;
            }
        },
        NoEleBean(3005) {
            @Override
            public String description() {
                return null;
            }
        },
        // 账户被冻结
        EleBeanFrezz(3003) {
            @Override
            public String description() {
                return ContextResourceUtils.getStringRes(R.string.elebean_account_frozen);
            }
        },

        NoAdmittance(11021) {
            @Override
            public String description() {
                return null;
            }
        },
        NotInCyvaLia(11200) {
            @Override
            public String description() {
                return null;
            }
        },
        // GooglePlay 充值限制
        GooglePayLimit(3004) {
            @Override
            public String description() {
                return null;
            }
        },
        // 道具已过期
        PropExpired(3010) {
            @Override
            public String description() {
                return null;
            }
        },
        // 道具存在  //重复领取红包
        PropertyPresent(3020) {
            @Override
            public String description() {
                return ResUtils.getString(R.string.red_packet_repetition);
            }
        },
        // 国家或地区限制
        NoAdmittanceForIP(1008) {
            @Override
            public String description() {
                return null;
            }
        };

        int code;

        public int getCode() {
            return code;
        }

        ErrorCode(int i) {
            code = i;
        }

        /**
         * Several constants return null, for example NoMoney (3002) and GooglePayLimit (3004), so
         * callers must handle a missing description; others such as ProductChange (3001) resolve a
         * string resource each time this is called.
         */
        abstract public String description();
    }
}
