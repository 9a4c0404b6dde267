package app.telecom;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Тонкий помощник для хранения слабой ссылки на контекст приложения.
 */
public abstract class ContextHolder {

  /**
   * Holds the application context so no Activity is kept alive. get() can still return null once
   * it is cleared.
   */
  public final WeakReference<Context> contextRef;

  public ContextHolder(Context context) {
    contextRef = new WeakReference<>(context.getApplicationContext());
  }
}
