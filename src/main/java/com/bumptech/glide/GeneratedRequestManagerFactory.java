/*
 * Supplies Glide's RequestManagerRetriever with a factory whose build passes every argument to
 * PaintRequestManager. As a result, each request manager the retriever creates is that subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import app.paint.glide.PaintRequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GeneratedRequestManagerFactory implements com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory {
	
	@Override
	public com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide parent, com.bumptech.glide.manager.Lifecycle tracker, RequestManagerTreeNode node, Context context) {
		return new PaintRequestManager(parent, tracker, node, context);
	}
	
	
	
}
