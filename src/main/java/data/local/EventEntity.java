/*
 * Immutable value for one events_table row: an int id and four text fields that must all be
 * non-null. equals compares every field, and hashCode combines the same fields in the same order,
 * so equal entities hash equally.
 */
package data.local;

import kotlin.jvm.internal.Intrinsics;

public final class EventEntity {
   public final int eventId;
   public final String eventType;
   public final String eventMessage;
   public final String campaignId;
   public final String eventTime;

   /**
    * The four text arguments are checked before any field is set, so a null argument throws before
    * the entity exists. eventId needs no check because it is primitive.
    */
   public EventEntity(final int eventId, final String eventType, final String eventMessage, final String campaignId, final String eventTime) {
      Intrinsics.checkNotNullParameter(eventType, "type");
      Intrinsics.checkNotNullParameter(eventMessage, "message");
      Intrinsics.checkNotNullParameter(campaignId, "campaignId");
      Intrinsics.checkNotNullParameter(eventTime, "time");
      this.eventId = eventId;
      this.eventType = eventType;
      this.eventMessage = eventMessage;
      this.campaignId = campaignId;
      this.eventTime = eventTime;
   }

   @Override
   public final String toString() {
      return "EventEntity(id=" + this.eventId + ", type=" + this.eventType + ", message=" + this.eventMessage + ", campaignId=" + this.campaignId + ", time=" + this.eventTime + ')';
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31, letting int overflow wrap. For
      // id 1 and string hashes h1 to h4 it computes (((31 + h1) * 31 + h2) * 31 + h3) * 31 + h4.
      int result = Integer.hashCode(this.eventId);
      result = result * 31 + this.eventType.hashCode();
      result = result * 31 + this.eventMessage.hashCode();
      result = result * 31 + this.campaignId.hashCode();
      result = result * 31 + this.eventTime.hashCode();
      return result;
   }

   @Override
   public final boolean equals(final Object other) {
      // The same reference is equal at once; null or any other type is not.
      if (this == other) {
         return true;
      } else if (!(other instanceof EventEntity)) {
         return false;
      } else {
         EventEntity otherEntity = (EventEntity)other;
         if (this.eventId != otherEntity.eventId) {
            return false;
         } else if (!Intrinsics.areEqual(this.eventType, otherEntity.eventType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.eventMessage, otherEntity.eventMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.campaignId, otherEntity.campaignId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.eventTime, otherEntity.eventTime);
         }
      }
   }
}
