package com.evvalin.skip.di.component;

import com.evvalin.skip.app.App;
import com.evvalin.skip.di.module.AppModule;
import com.evvalin.skip.model.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * ================================================
 * 因为 Dagger 会分不清一个类是要从 {@link AppModule} 中获取还是要从 Inject 中获得, 所以要加 @Component 注解,
 * 被 @Component 注解的接口中的方法将会返回 Dagger 自动生成的 Component 中的 get 类型的方法
 * <p>
 * 关于 Dagger 更多知识,请查看 Dagger 官网: http://google.github.io/dagger/
 * ================================================
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
  App getContext();

  RetrofitHelper retrofitHelper();
}
