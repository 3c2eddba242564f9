package com.syrovel.jjy.eventbus.obj;

/**
 * A comment was submitted; order lists and the order detail reload.
 */
public class CommentEvent {
}
