// RxHttp stand-in (the library is not served): the envelope's data as a List<T> (asResponseList).
package rxhttp.wrapper.parse;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Code 200 gives data as a list (empty when data is null); any other code throws ParseException.
 */
public class ResponseListParser<T> extends TypeParser<List<T>> {
    private final Type itemType;

    protected ResponseListParser() {
        super();
        itemType = type;
    }

    public ResponseListParser(Type itemType) {
        super(itemType);
        this.itemType = itemType;
    }

    @Override
    public List<T> onParse(okhttp3.Response response) throws IOException {
        JsonObject object = envelope(bodyString(response));
        List<T> list = convert(object.get("data"), TypeToken.getParameterized(List.class, itemType).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
