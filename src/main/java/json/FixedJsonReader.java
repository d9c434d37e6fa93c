/*
 * JsonReader subclass with a method that always returns one fixed string.
 */
package json;

import com.google.gson.stream.JsonReader;

public class FixedJsonReader extends JsonReader {
     public String getConstantValue(){
         return "1234";
     }

    protected FixedJsonReader() {
        super(null);
    }

}
