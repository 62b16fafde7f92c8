// RxHttp stand-in (the library is not served): the whole body as T once its envelope says 200
// (asOrignResponse).
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.utils.GsonUtil;

public class OrignResponseParser<T> extends TypeParser<T> {
    public OrignResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        String text = bodyString(response);
        envelope(text);
        return GsonUtil.getGson().fromJson(text, type);
    }
}
