// Stand-in for the Pangle content SDK: answer sink of a quiz video (the stand-in feed holds no quiz videos).
package com.bytedance.sdk.dp;

public interface IDPQuizHandler { void reportResult(int result); }
