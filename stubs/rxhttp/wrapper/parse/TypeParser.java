// RxHttp stand-in (the library is not served): base of the Gson parsers; the type comes from the
// constructor or from an anonymous subclass's type argument (new ResponseParser<X>() {}).
package rxhttp.wrapper.parse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

public abstract class TypeParser<T> implements Parser<T> {
    protected final Type type;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("type argument missing");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    protected TypeParser(Type type) {
        this.type = type;
    }

    /** The body text; a status outside 2xx throws HttpStatusCodeException. */
    protected static String bodyString(okhttp3.Response response) throws IOException {
        okhttp3.ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response.code(), response.message(), text);
        }
        return text;
    }

    /**
     * Reads the code/msg/data envelope; a code other than 200 throws ParseException(code, msg).
     */
    protected static JsonObject envelope(String text) throws IOException {
        JsonObject object;
        try {
            object = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("not a JSON object: " + e.getMessage(), e);
        }
        int code = object.has("code") && !object.get("code").isJsonNull() ? object.get("code").getAsInt() : -1;
        if (code != 200) {
            throw new ParseException(String.valueOf(code), message(object));
        }
        return object;
    }

    protected static String message(JsonObject object) {
        JsonElement msg = object.get("msg");
        return msg == null || msg.isJsonNull() ? null : msg.getAsString();
    }

    /** A value of the given type; for String, an object or array is given as its JSON text. */
    @SuppressWarnings("unchecked")
    protected static <R> R convert(JsonElement element, Type type) {
        if (element == null || element.isJsonNull()) {
            return type == String.class ? (R) "" : null;
        }
        if (type == String.class) {
            return (R) (element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        return GsonUtil.getGson().fromJson(element, type);
    }
}
