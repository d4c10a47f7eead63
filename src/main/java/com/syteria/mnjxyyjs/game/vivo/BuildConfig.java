package com.syteria.mnjxyyjs.game.vivo;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
