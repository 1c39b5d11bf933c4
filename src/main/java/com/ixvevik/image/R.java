package com.ixvevik.image;

public final class R {
	private R() {
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int ImageViewEx_imageViewEx_roundBottomLeft = 4;

		public static final int ImageViewEx_fadeDuration = 0;

		public static final int[] ImageViewEx = {
		/* 0 */2130969184, 2130969243, 2130969244, 2130969245, 2130969246,
				2130969247, 2130969248, 2130969249, 2130969250, 2130969639 };

		public static final int ImageViewEx_imageViewEx_borderWidth = 3;

		public static final int ImageViewEx_imageViewEx_roundTopRight = 8;

		public static final int ImageViewEx_imageViewEx_asCircle = 1;

		public static final int ImageViewEx_placeholderImage = 9;

		public static final int ImageViewEx_imageViewEx_roundBottomRight = 5;

		public static final int ImageViewEx_imageViewEx_roundTopLeft = 7;

		public static final int ImageViewEx_imageViewEx_borderColor = 2;

		public static final int ImageViewEx_imageViewEx_roundCornerRadius = 6;

	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 2131689521;

	}

	public static final class attr {
		private attr() {
		}

		public static final int imageViewEx_borderWidth = 2130969245;

		public static final int fadeDuration = 2130969184;

		public static final int imageViewEx_roundBottomLeft = 2130969246;

		public static final int imageViewEx_roundBottomRight = 2130969247;

		public static final int imageViewEx_roundTopLeft = 2130969249;

		public static final int imageViewEx_roundCornerRadius = 2130969248;

		public static final int placeholderImage = 2130969639;

		public static final int imageViewEx_asCircle = 2130969243;

		public static final int imageViewEx_borderColor = 2130969244;

		public static final int imageViewEx_roundTopRight = 2130969250;

	}

}
