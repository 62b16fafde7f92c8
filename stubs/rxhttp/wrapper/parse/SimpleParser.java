// RxHttp stand-in (the library is not served): the whole body as T, no envelope (asObject, asString).
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.utils.GsonUtil;

public class SimpleParser<T> extends TypeParser<T> {
    public SimpleParser(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        String text = bodyString(response);
        if (type == String.class) {
            return (T) text;
        }
        T value = GsonUtil.getGson().fromJson(text, type);
        if (value == null) {
            throw new IOException("empty body");
        }
        return value;
    }
}
