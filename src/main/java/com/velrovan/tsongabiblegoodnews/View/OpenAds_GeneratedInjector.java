/*
 * Members-injection method for OpenAds, which the root component SingletonC implements.
 */
package com.velrovan.tsongabiblegoodnews.view;

public interface OpenAds_GeneratedInjector {
  void injectOpenAds(OpenAds openAds);
}
