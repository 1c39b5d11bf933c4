package com.evvalin.commonlibrary;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Fetches the region and school tree from the server and hands it to the view as JSON text.
 */
public class Chatpresenter implements IChatpresenter {
    private final Chatview view;

    public Chatpresenter(Chatview view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        HttpServerImpl.getCitySchoolList().subscribe(new HttpResultSubscriber<JsonElement>() {
            @Override
            public void onSuccess(JsonElement provinces) {
                JsonObject json = new JsonObject();
                json.add("data", provinces);
                view.showData(json.toString());
            }

            @Override
            public void onFiled(String message) {
                view.showDataaa(message);
            }
        });
    }
}
