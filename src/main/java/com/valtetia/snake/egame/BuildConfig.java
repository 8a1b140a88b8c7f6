package com.valtetia.snake.egame;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
