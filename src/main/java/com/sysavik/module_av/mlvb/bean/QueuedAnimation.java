/*
 * Wraps an Effect with a weighted AnimationType and timing so queued animations can be ordered and
 * dropped once stale. compareTo puts higher weights first and earlier start times first among
 * equal weights. isExpired measures expireTime from startTime, which stays 0 until setStartTime
 * assigns it.
 */
package com.sysavik.module_av.mlvb.bean;

import android.os.SystemClock;

import app.filter.Effect;

public class QueuedAnimation implements Comparable<QueuedAnimation> {
   //权重
   public enum AnimationType {
      ANIMATION_GIFT_PK_ENEMY(30),
      ANIMATION_GIFT(30),
      PK_PUNISHING_FACE(30),
      PK_ANCHOR_PROP(20),
      BEAUTY(10),
      ZERO(0),
      ;

      public int mWeight;


      AnimationType(int weight) {
         this.mWeight = weight;
      }
   }

   private AnimationType type;
   private Effect payload;

   //动画显示的开始时间
   private long startTime;

   //动画过期时间
   private long expireTime;

   public QueuedAnimation(Effect payload, AnimationType type, long expireTime){
      this.type = type;
      this.payload = payload;
      this.expireTime = expireTime;
   }

   @Override
   public int compareTo(QueuedAnimation another) {

      // Subtracting this weight from the other's sorts by descending weight: a gift (30) against a
      // beauty effect (10) gives -20, so the gift comes first.
      int differ = another.getType().mWeight - this.getType().mWeight;
      return differ == 0 ? (int)(this.startTime - another.startTime) : differ;
   }

   public Effect getPayload() {
      return payload;
   }


   public AnimationType getType() {
      return type;
   }

   public boolean isExpired() {
      // An expire time of 0 or less means the animation never expires.
      if(this.expireTime > 0) {
         return SystemClock.elapsedRealtime() > (this.startTime + this.expireTime);
      }

      return false;
   }

   public void setExpireTime(long expireTime) {
      this.expireTime = expireTime;
   }

   public void setStartTime(long time) {

      // Gift types take every new start time, while other types keep the first non-zero start time
      // they receive and ignore later calls.
      if(type == AnimationType.ANIMATION_GIFT || type == AnimationType.ANIMATION_GIFT_PK_ENEMY || startTime == 0) {
         this.startTime = time;
      }
   }
}
