/*
 * Empty final class with no members, fields or methods of its own.
 */
package com.velrovan.tsongabiblegoodnews.view;

public final class OpenAds_ComponentTreeDeps {
}
