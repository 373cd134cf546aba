/*
 * Immutable value for one tokens_table row: an int id, a required non-null UserConfig and a long
 * time. equals and hashCode cover the same three fields in the same order.
 */
package data.local;

import kotlin.jvm.internal.Intrinsics;

import com.tordazo.messaging.data.model.UserConfig;

public final class TokenEntity {
   public final int tokenId;
   public final UserConfig userConfig;
   public final long tokenTime;

   public TokenEntity(final int tokenId, final UserConfig userConfig, final long tokenTime) {
      Intrinsics.checkNotNullParameter(userConfig, "userConfig");
      this.tokenId = tokenId;
      this.userConfig = userConfig;
      this.tokenTime = tokenTime;
   }

   @Override
   public final String toString() {
      return "TokenEntity(id=" + this.tokenId + ", userConfig=" + this.userConfig + ", time=" + this.tokenTime + ')';
   }

   @Override
   public final int hashCode() {
      // Folds id, config and time with multiplier 31: for id 1, config hash c and time hash t it
      // gives (31 + c) * 31 + t, with int overflow wrapping.
      int result = Integer.hashCode(this.tokenId);
      result = result * 31 + this.userConfig.hashCode();
      result = result * 31 + Long.hashCode(this.tokenTime);
      return result;
   }

   @Override
   public final boolean equals(final Object other) {
      // The same reference is equal at once; null or another type is not. The config is compared
      // with its own equals.
      if (this == other) {
         return true;
      } else if (!(other instanceof TokenEntity)) {
         return false;
      } else {
         TokenEntity otherEntity = (TokenEntity)other;
         if (this.tokenId != otherEntity.tokenId) {
            return false;
         } else if (!Intrinsics.areEqual(this.userConfig, otherEntity.userConfig)) {
            return false;
         } else {
            return this.tokenTime == otherEntity.tokenTime;
         }
      }
   }
}
