/*
 * Carries a status together with success items, error entries, or a message and tag. The static
 * factories build it through ResultBuilder, whose build method is package-private, and the
 * constructor is private. Each factory fills only its own fields and leaves the rest null.
 */
package app.response;

import java.util.List;

public class Result {
    public enum Status {
        SUCCESS, FAILURE;
    }
    /**
     * Key, value, hint and detail strings of one entry; Query also uses this type for its items.
     */
    public static class Item2{
        public String key;
        public String value;
        public String hint;
        public String detail;
        public Item2(String key,String value,String hint,String detail){
            this.key = key;
            this.value = value;
            this.hint = hint;
            this.detail = detail;
        }

    }
    public static class ResultBuilder {
        Result build() {
            return new Result(this.items,this.errors, this.message, this.tag, this.status);
        }
        private  List<LiveShowJoinPoint> items;
        private List<Item2> errors;

        private String message;
        private String tag;
        private Status status;
        ResultBuilder errors(List<Item2> errors){
            this.errors = errors;
            return this;
        }
        ResultBuilder status(Status status){
            this.status = status;
            return this;
        }

        /**
         * Despite the parameter name, this sets message, which build passes as the message
         * argument.
         */
        ResultBuilder message(String tag) {
            this.message = tag;
            return this;
        }
        ResultBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }
        ResultBuilder items(List<LiveShowJoinPoint> items) {
            this.items = items;
            return this;
        }

    }


    /**
     * Leaves status null, so code testing getStatus must handle a result that is neither SUCCESS
     * nor FAILURE.
     */
    public static Result of(String message, String tag){
        return new ResultBuilder().message(message).tag(tag).build();
    }
    public static Result failure(List<Item2> errors){
        return new ResultBuilder().errors(errors).status(Status.FAILURE).build();
    }
    public static Result success(List<LiveShowJoinPoint> items){
        return new ResultBuilder().items(items).status(Status.SUCCESS).build();
    }

    /**
     * Filled from the builder's items; getSuccessItems returns this same list reference, not a
     * copy.
     */
    private List<LiveShowJoinPoint> successItems;

    public List<Item2> getErrors() {
        return errors;
    }

    private  List<Item2> errors;
    private String message;
    private String tag;
    private Status status;



    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    public List<LiveShowJoinPoint> getSuccessItems() {
        return successItems;
    }

    /**
     * The argument order is items, errors, message, tag, status, matching ResultBuilder.build.
     */
    private Result( List<LiveShowJoinPoint> items,List<Item2> errors, String message,String tag, Status status){
        this.successItems = items;
        this.errors = errors;
        this.message = message;
        this.tag = tag;
        this.status = status;
    }


}
