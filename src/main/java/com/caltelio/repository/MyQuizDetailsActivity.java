package com.caltelio.repository;

/**
 * The question detail screen opened from "我的提问" (MyQuizAdapter). It is the same screen as
 * MyQuizDetailsActivity2, whose layout and bindings it uses.
 */
public class MyQuizDetailsActivity extends MyQuizDetailsActivity2 {
}
