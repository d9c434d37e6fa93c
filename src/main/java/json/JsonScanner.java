/*
 * Pulls names and values out of a JSON string by scanning characters, with no tree and no
 * unescaping. All methods share one position index and move it forward, so calls must follow the
 * text: beginObject, then while hasNextField a nextName and one value read (nextString, nextInt,
 * skipValue), then endObject; arrays use beginArray, hasNextElement, nextElement and endArray.
 * Only spaces and newlines count as blanks.
 */
package json;

public class JsonScanner {
    private int position;
    private String json;
    private int length;

    public JsonScanner(String json){
        this.json=json;
        this.length=json.length();
    }

    /**
     * Starts on an opening quote, returns the raw text before the closing one and leaves position
     * just past it; a backslash skips the next char, so "a\"b" gives a\"b. Null when the quote
     * never closes.
     */
    private String readQuotedString(){
        int start=++this.position;
        while (this.position<length){
            if (this.json.charAt(this.position)=='\\'){
                this.position++;
            }else if (this.json.charAt(this.position)=='"'){
                break;
            }
            this.position++;
        }
        if (this.position>=length){
           return null;
        }
        int end=this.position++;
        return this.json.substring(start,end).intern();
    }

    /**
     * Leaves position on the ',' or '}' that ends the literal so the caller still sees it; null if
     * neither follows.
     */
    private String readLiteral() {
        int start=this.position;
        while (this.position<length){
            if (this.json.charAt(this.position)==','||this.json.charAt(this.position)=='}'){
                break;
            }
            this.position++;
        }
        if (this.position>=length){
            return null;
        }
        int end=this.position;
        return this.json.substring(start,end).intern();
    }

    /**
     * 跳过不参与解析的字符，主要是换行符和空格
     */
    private void skipWhitespace() {
        while (this.json.charAt(this.position) == '\n' || this.json.charAt(this.position) == ' ') {
            this.position++;
        }
    }


    /**
     * 跳过string，通过引号配置
     *
     */
    private void skipQuotedString(){
        // From an opening quote, moves one past the closing quote; a '}' or ']' there is backed
        // off by one so the caller's next increment lands on it and counts it as a closer.
        while (this.position<length){
            if (this.json.charAt(++this.position)=='\\'){
                this.position++;
            } else if (this.json.charAt(this.position)=='"'){
                break;
            }
        }
        if (this.position>=length){
            return;
        }
        if (this.json.charAt(++this.position)!=':') {
            if (this.json.charAt(this.position)=='}'||this.json.charAt(this.position)==']'){
                this.position--;
            }
        }



    }

    private void skipLiteralValue(){

        while (this.position<length) {
            if (this.json.charAt(++this.position)==',') {
                break;
            }
            if (this.json.charAt(this.position)=='}'||this.json.charAt(this.position)==']'){
                this.position--;
                break;
            }
        }
    }

    public void skipToArrayStart(){
        while (this.position<length) {
            if (json.charAt(this.position) == '[') {
                break;
            }
            this.position++;
        }
        if (this.position>=length){
            return;
        }
        this.position++;
    }

    public void skipToObjectStart(){
        // Stops on the '{' itself, unlike skipToArrayStart; beginObject steps over it with
        // skipChar.
        while (this.position<length) {
            if (json.charAt(this.position) == '{') {
                break;
            }
            this.position++;
        }
    }

    public void skipChar(){
        this.position++;
    }

    public void skipToObjectEnd(){
        // Moves just past the first '}' ahead without counting nesting, so the fields must be read
        // first.
        while (this.position<length) {
            if (json.charAt(this.position) == '}') {
                break;
            }
            this.position++;
        }
        if (this.position>=length){
            return;
        }
        this.position++;
    }

    public boolean hasNextArrayItem(){
        while (this.position<length&&(json.charAt(this.position)==' '||json.charAt(this.position)=='\n')){
            this.position++;
        }
        return this.position<length&&json.charAt(this.position)!=']';
    }
    public boolean hasNextObjectItem(){
        //读取到结束直接退出
        while (this.position<length&&(json.charAt(this.position)==' '||json.charAt(this.position)=='\n')){
            this.position++;
        }
        return this.position<length&&json.charAt(this.position)!='}'&&json.charAt(this.position)!=']';
    }
    /**
     * Works from a '{', a key's quote or the ',' after a value; the one-step backup lets
     * skipNestedValue's first increment land on that char. The skip leaves position on the value,
     * and the key lies between start and the last quote before it. Example: after beginObject on
     * {"id": 5}, start is 1, the skip stops on '5' at index 7, and the quote at index 4 ends the
     * key id.
     */
    public String nextName(){
        int start = this.position;
        if (this.json.charAt(this.position)=='{'||this.json.charAt(this.position)=='"') {
            this.position -= 1;
        } else if (this.json.charAt(this.position) == ',') {
            start = this.position + 1;
            while (start<length&&(this.json.charAt(start)==' '||this.json.charAt(start)=='\n')){
                start++;
            }
        }

        skipNestedValue();
        if(this.json.charAt(start)=='"') {
            int tempPosition = this.position;
            while(tempPosition>0){
                tempPosition--;
                if(this.json.charAt(tempPosition)=='"'){
                    break;
                }
            }
            return this.json.substring(start + 1, tempPosition).intern();
        }else{
            return this.json.substring(start,this.position).intern();
        }
    }

    /**
     * Steps over ':' then parses the trimmed literal; a missing delimiter and a real -1 both yield
     * -1, and non-integer text makes parseInt throw.
     */
    public int nextInt(){
        // 跳过冒号后读取数值
        while (this.position<length){
            if (json.charAt(this.position)!=':'){
                String content=readLiteral();
                return content!=null?Integer.parseInt(content.trim()):-1;
            }
            this.position++;
        }
        return -1;
    }

    /**
     * Reads the first quoted string ahead of position; null when no quote remains.
     */
    public String nextQuotedString(){
        while (this.position<length){
            if (json.charAt(this.position)=='"'){
                return readQuotedString();
            }
            this.position++;
        }
        return null;
    }

    public String nextQuotedValue(){
        while (this.position<length){
            if (json.charAt(this.position)=='"'){
                return readQuotedString();
            }
            this.position++;
        }
        return null;
    }
    /**
     * Steps once, then walks tokens counting brackets until depth is back at zero; on a key the
     * depth never rises, so it stops after that one token, on the value's first char.
     */
    public void skipNestedValue(){
        int nestedDeep=0;
        this.position++;
        skipWhitespace();
        do {
            char ch=this.json.charAt(this.position);
            if (ch=='['||ch=='{'){
                nestedDeep++;
            }else if (ch==']'||ch=='}'){
                nestedDeep--;
            }else if (ch=='"'){
                skipQuotedString();
            }else if (ch==','){
                // 逗号无需处理
            }else{
                skipLiteralValue();
            }
            position++;
            skipWhitespace();
        }while (nestedDeep!=0);

    }

    // Reader-style names used by jaltanix.MessageCache, over the cursor steps above.
    public void beginObject(){
        skipToObjectStart();
        skipChar();
    }

    public boolean hasNextField(){
        return hasNextObjectItem();
    }

    public String nextString(){
        return nextQuotedString();
    }

    /** Skips the whole value at the cursor (a nested object or array too) and the comma after it. */
    public void skipValue(){
        // Example: on {"a":[1]}, the cursor ends just past '}' and a following ',' is consumed.
        this.position=valueEnd(this.position);
        if (this.position<length&&json.charAt(this.position)==','){
            this.position++;
        }
    }

    /**
     * Where the value starting at from ends (blanks before it skipped): just past its closing
     * bracket or quote, or on the ',', '}' or ']' after a literal.
     */
    private int valueEnd(int from){
        // Example: for 12, it returns the index of the ','; for [1,"]"] the quoted ']' is passed
        // inside the string loop, so the end is just past the last ']'.
        int p=from;
        int depth=0;
        while (p<length&&(json.charAt(p)==' '||json.charAt(p)=='\n')){
            p++;
        }
        for (;p<length;p++){
            char ch=json.charAt(p);
            if (ch=='"'){
                for (p++;p<length&&json.charAt(p)!='"';p++){
                    if (json.charAt(p)=='\\') p++;
                }
                if (depth==0) return p+1;
            }else if (ch=='{'||ch=='['){
                depth++;
            }else if (ch=='}'||ch==']'){
                // A closer at depth zero belongs to the enclosing container, so it is left
                // unconsumed.
                if (depth==0) return p;
                if (--depth==0) return p+1;
            }else if (ch==','&&depth==0){
                return p;
            }
        }
        return p;
    }

    public void endObject(){
        skipToObjectEnd();
    }

    public void beginArray(){
        skipToArrayStart();
    }

    public boolean hasNextElement(){
        return hasNextArrayItem();
    }

    /** The next array element: a string element's text, or the JSON of an object, array or literal. */
    public String nextElement(){
        while (this.position<length&&(json.charAt(this.position)==','||json.charAt(this.position)==' '||json.charAt(this.position)=='\n')){
            this.position++;
        }
        if (this.position<length&&json.charAt(this.position)=='"'){
            return nextQuotedValue();
        }
        int start=this.position;
        this.position=valueEnd(this.position);
        return json.substring(start,this.position);
    }

    /**
     * Expects the ']' left by hasNextElement returning false and steps past it.
     */
    public void endArray(){
        skipChar();
    }
}
