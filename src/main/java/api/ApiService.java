package api;

import android.content.Context;

import java.util.List;

import app.network.ProjectRetrofitClient;
import config.AppConfig;
import models.Category;
import models.StickerPack;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The sticker server's calls: the categories, and the packs of one category. Requests carry the
 * project id of AppConfig.
 */
public interface ApiService {

    @GET("v1/stickers/categories")
    Call<List<Category>> getCategories();

    @GET("v1/stickers/categories/{id}/packs")
    Call<List<StickerPack>> getPacks(@Path("id") String categoryId);

    static ApiService getInstance(Context context) {
        String projectId = AppConfig.getInstance().projectId;
        return ProjectRetrofitClient.getRetrofit(context, projectId == null ? "" : projectId).create(ApiService.class);
    }
}
