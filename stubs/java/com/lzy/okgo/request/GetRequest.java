// Stand-in for OkGo 2 (com.lzy.net:okgo, not served): GET with the parameters in the query string.
package com.lzy.okgo.request;

import okhttp3.Request;

/** Files put into the parameters are not sent by a GET. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(urlWithParams()).tag(tag).get().build();
    }
}
