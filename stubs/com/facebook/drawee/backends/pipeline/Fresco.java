// Stand-in for Fresco's entry point (see SimpleDraweeView): no image is downloaded here, so its disk caches stay empty.
package com.facebook.drawee.backends.pipeline;

public class Fresco {
    /**
     * Usable without calling Fresco.initialize, unlike Fresco, whose pipeline getters fail until
     * it has been initialized.
     */
    private static final ImagePipelineFactory FACTORY = new ImagePipelineFactory();

    public static ImagePipeline getImagePipeline() {
        return FACTORY.pipeline;
    }

    public static ImagePipelineFactory getImagePipelineFactory() {
        return FACTORY;
    }

    public static class ImagePipelineFactory {
        final ImagePipeline pipeline = new ImagePipeline();
        final DiskCache mainCache = new DiskCache();
        final DiskCache smallImageCache = new DiskCache();

        public DiskCache getMainDiskStorageCache() {
            return mainCache;
        }

        public DiskCache getSmallImageDiskStorageCache() {
            return smallImageCache;
        }
    }

    public static class ImagePipeline {
        public void clearDiskCaches() {
            FACTORY.mainCache.size = 0;
            FACTORY.smallImageCache.size = 0;
        }
    }

    public static class DiskCache {
        long size;

        public long getSize() {
            return size;
        }
    }
}
