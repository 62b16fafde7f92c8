// RxHttp stand-in (the library is not served): the envelope's data as T (asResponse).
package rxhttp.wrapper.parse;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.exception.ParseException;

/**
 * Code 200 gives data as T (null data gives "" for String); any other code, or no data for
 * another type, throws ParseException with the envelope's code and msg.
 */
public class ResponseParser<T> extends TypeParser<T> {
    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        JsonObject object = envelope(bodyString(response));
        T data = convert(object.get("data"), type);
        if (data == null) {
            throw new ParseException("200", message(object));
        }
        return data;
    }
}
